/*
 * Distinct Int constants from 1 to 20, with 2 and 4 left unused, that name event tags.
 */
package com.talbetia.city.forbiddencity365.bean

object EventParam {
	const val TAG_PASS = 1
	const val TAG_FAIL_PASS = 3
	const val TAG_LOGOUT = 5 //退出登录
	const val TAG_WX_LOGIN = 6 //wx登录成功
	const val TAG_LOGIN_SUCCESS = 7 //登录成功
	const val TAG_SUBMIT_DAY_ANSWER = 8 //每日一问答题
	const val TAG_TO_RECOMMEND = 9
	const val TAG_TO_BEAUTIFUL = 10
	const val TAG_TO_ANSWER = 11
	const val FINISH_UPDATEVIEW = 12 //finish掉更新弹框
	const val DOWNLOAD_FILE = 13
	/**
	 * This has a different value from TAG_LOGOUT (5), though both carry the same comment, so a
	 * check against one never matches the other.
	 */
	const val LOGOUT = 14 //退出登录
	const val TAG_TO_SET = 15 //跳入设置页面
	const val TAG_TO_SHARE = 16
	const val TAG_UPDATA_USERINFO = 17 //刷新用户信息
	const val TAG_REFRESH_COLLECT_PICTURE = 18 //刷新收藏的图片
	const val TAG_REFRESH_COLLECT_KNOWLEDGE = 19 //刷新收藏的知识
	const val TAG_TIME_HOUR_CHANGE = 20
}
