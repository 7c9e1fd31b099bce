/*
 * Binds photo records into search-result items whose image height is taken directly from the
 * record. convert sets the address text, applies that height, and loads the photo through Glide
 * with a rounded-corner transform. It then picks the collection icon from the record's flag.
 */
package com.talbetia.city.forbiddencity365.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.bean.PictureListBean;
import com.talbetia.city.forbiddencity365.utils.CornerTransform;

import java.util.List;

import user.Constant;

public class PictureSearchItemAdapter  extends BaseQuickAdapter<PictureListBean.DataBean.RecordsBean, BaseViewHolder> {
    public PictureSearchItemAdapter(int layoutResId, @Nullable List<PictureListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.image_photo, R.id.rl_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_address, item.getPhotoAddress());
        ImageView imageView = helper.getView(R.id.image_photo);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // getHeight is used as a raw pixel height for the layout, and the width stays as the
        // layout resource defines it.
        layoutParams.height=item.getHeight();
        imageView.setLayoutParams(layoutParams);
      // The corner radius is 10dp, converted to pixels by CornerTransform.dip2px before the
      // transform is built.
      CornerTransform transformation=new CornerTransform(getContext(),CornerTransform.dip2px(getContext(),10f));
        transformation.setExceptCorner(false,false,true,true);
        // The memory cache is skipped but the disk cache keeps everything, so rebinding reads from
        // disk rather than memory. The placeholder image also serves as the error image.
        Glide.with(getContext())
                .load(Constant.PICTURE_URL + item.getPhotoUrl())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);



        // A flag value of 1 selects collection_icon_4, and anything else selects
        // collection_icon_3.
        if (item.getCollection() == 1) {
            helper.getView(R.id.image_collection).setBackground(getContext().getResources().getDrawable(R.mipmap.collection_icon_4));
        } else {
            helper.getView(R.id.image_collection).setBackground(getContext().getResources().getDrawable(R.mipmap.collection_icon_3));
        }

    }
}
