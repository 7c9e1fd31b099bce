/*
 * Binds photo records into half-screen-wide list items whose image takes the photo's aspect ratio
 * once it has loaded. convert sets the address text, tags the row root with the full URL and
 * starts a Glide load into a custom target. When the drawable arrives, the callback checks that
 * tag to drop results for rows rebound since, resizes the row and the image, then passes the
 * drawable to Glide to display. The collection flag picks the favourite icon.
 */
package com.talbetia.city.forbiddencity365.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.bean.PictureListBean;
import com.talbetia.city.forbiddencity365.utils.CommonHelpKt;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import user.Constant;

public class PictureListAdapter  extends BaseQuickAdapter<PictureListBean.DataBean.RecordsBean, BaseViewHolder> {
    List<PictureListBean.DataBean.RecordsBean> data;


    public PictureListAdapter(int layoutResId, @Nullable List<PictureListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        // Registers the photo and collection areas so that taps on them go to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.image_photo, R.id.rl_collection);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_address, item.getPhotoAddress());
        RoundedImageView imageView = helper.getView(R.id.image_photo);
        LinearLayout llRoot =helper.getView(R.id.ll_root);

        // 按图片宽高比缩放到半屏宽度后再显示
        final String photoUrl = Constant.PICTURE_URL + item.getPhotoUrl();
        // Tagging the recycled root with this URL lets the asynchronous callback tell whether the
        // view still shows the same item.
        llRoot.setTag(R.id.ll_root, photoUrl);
        Glide.with(getContext()).asDrawable().load(photoUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A view rebound to another photo carries a different tag, so a late result for
                // the old URL is discarded instead of overwriting the new one.
                if (!photoUrl.equals(llRoot.getTag(R.id.ll_root))) {
                    return;
                }
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();

                // Image width is half of the screen width minus 48dp, and height keeps the photo's
                // ratio. For example, on a 1080px screen where 48dp is 144px, the width is
                // (1080-144)/2 = 468. An 800x600 photo then gets a height of 468*600/800 = 351,
                // with integer division truncating.
                int screenWidth = (CommonHelpKt.getScreenArray()[0]-CommonHelpKt.dip2px(48.0F))/2;
                int screenHeight=screenWidth*intrinsicHeight/intrinsicWidth;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The row root takes a flat half of the screen width and wraps its height, so the
                // row grows to fit the resized image.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        CommonHelpKt.getScreenArray()[0]/2,ViewGroup.LayoutParams.WRAP_CONTENT);
                llRoot.setLayoutParams(params);
                layoutParams.width = screenWidth;
                layoutParams.height=screenHeight;
                imageView.setLayoutParams(layoutParams);

                // The drawable that has already loaded goes back through Glide into the ImageView
                // rather than being set on it directly.
                Glide.with(getContext()).load(resource).into(imageView);
            }
        });



        // A collection value of 1 shows collection_icon_4; any other value, including 0, shows
        // collection_icon_3.
        if (item.getCollection() == 1) {
            helper.getView(R.id.image_collection).setBackground(getContext().getResources().getDrawable(R.mipmap.collection_icon_4));
        } else {
            helper.getView(R.id.image_collection).setBackground(getContext().getResources().getDrawable(R.mipmap.collection_icon_3));
        }


    }

}
