package com.talbetia.city.forbiddencity365.bean;

import java.util.List;

/**
 * The hot search tags (zjcPhotoTag/queryShow): code 0 on success and one entry per tag.
 */
public class PictureSearchShowBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photoTagName;

        public String getPhotoTagName() {
            return photoTagName;
        }
    }
}
