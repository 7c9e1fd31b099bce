/*
 * Feeds photo records into a Banner carousel and shows each one as a zoomable PhotoView. The
 * records list is passed once to the constructor, and updateData later swaps its contents and
 * triggers a full redraw. onCreateHolder builds each page at full size, and onBindView fills it
 * through Glide, or with a fallback icon when the entry is null.
 */
package com.talbetia.city.forbiddencity365.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.bean.PictureListBean;
import com.github.chrisbanes.photoview.PhotoView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import user.Constant;

/**
 * 创建一个BannerAdapter，
 * 泛型传入你的数据实体类型。
 */

public class ImageAdapter extends BannerAdapter<PictureListBean.DataBean.RecordsBean, ImageHolder> {
    private Context context;
    public ImageAdapter(Context context,ArrayList<PictureListBean.DataBean.RecordsBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context=context;
    }


    /**
     * The held list is cleared and then refilled rather than replaced. The clear happens first, so
     * a null argument throws only after the list is already empty.
     */
    public  void updateData(List<PictureListBean.DataBean.RecordsBean> data){
        mDatas.clear();
        mDatas.addAll(data);
        //这个方法是重点。
        notifyDataSetChanged();
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override

    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        PhotoView imageView=new PhotoView(parent.getContext());
        //注意，必须设置为MATCH_PARENT
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, PictureListBean.DataBean.RecordsBean data, int position, int size) {
        PhotoView imageView = holder.imageView;
        // The null check reads mDatas at this position, while the load uses the data argument. A
        // null entry gets the expect_icon image instead of a download.
        if (mDatas.get(position) != null) {
            // The relative photo path is prefixed with Constant.PICTURE_URL. White shows until the
            // image arrives, and DiskCacheStrategy.ALL caches both the source and the transformed
            // image on disk.
            Glide.with(context)
                    .load(Constant.PICTURE_URL + data.getPhotoUrl())
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            holder.imageView.setImageResource(R.mipmap.expect_icon);
        }
    }
}
