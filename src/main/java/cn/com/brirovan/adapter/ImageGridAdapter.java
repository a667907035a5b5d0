/*
 * Supplies a post's pictures, or its single video, to the PhotoContents grid. The constructor and
 * replaceImages copy the given infos into the adapter's own list. onDisplayImage loads each cell's
 * thumbnail through the app helper, and generateImageView builds a centre-cropped ImageWrapper
 * only when no view is offered for reuse.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;

import com.android.newnineimage.ImageWrapper;
import com.android.newnineimage.PhotoContentsAdapter;
import com.android.nineimage.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends PhotoContentsAdapter {

    private Context context;
    private List<ImageInfo> imageInfos=new ArrayList<>();

    public ImageGridAdapter(Context context, List<ImageInfo> imageInfos) {
        this.context = context;
        // Copies the entries, so later changes to the caller's list do not reach the grid.
        this.imageInfos.addAll(imageInfos);
    }

    @Override
    public int getImageCount() {
        return imageInfos == null ? 0 : imageInfos.size();
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }


    public void replaceImages(List<ImageInfo> imgs) {
        imageInfos.clear();
        imageInfos.addAll(imgs);
        // Unlike the constructor, this path tells the grid to redraw.
        notifyDataChanged();
    }

    @Override
    public void onDisplayImage(int position, @NonNull ImageView imageView) {
        //加载缩略图
        MyApp.appHelper.loadUrl(imageView, imageInfos.get(position).getThumbnailUrl());
    }

    @Override
    public ImageView generateImageView(ImageView imageView, ViewGroup parent, int position, boolean isVideo, boolean isLiveVideo,
                       String videoLength) {

        // A passed-in view is returned unchanged, so the video flags and length take effect only
        // on newly created views.
        if (imageView == null) {
            imageView = new ImageWrapper(context, isVideo, isLiveVideo, videoLength);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        return imageView;
    }
}
