/*
 * Drives a RecyclerView grid for picking photos or videos, chosen by the mediaType string "pic" or
 * "Video". The adapter position indexes the photos or videos list directly, and position 0 is
 * always bound as the camera or record tile, so index 0 of each list stands for that tile rather
 * than for media. Picks are kept in static lists shared by every instance, and each pick shows a
 * 1-based order badge on its cell. setPickListener must be called before binding, since
 * onBindViewHolder does nothing without a listener. Taps go both to the listener and to the
 * analytics helper.
 */
package com.android.albumlcc.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ToastHelper;

import com.android.albumlcc.view.SquareRelativeLayout;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.MediaItem;
import model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 媒体多选适配器
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {

    /**
     * TYPE_CAMERA also serves as the adapter position of the camera tile in getItemViewType.
     */
    private final static int TYPE_CAMERA = 0;
    private final static int TYPE_PHOTO = 1;
    /**
     * The constructor adds one blank MediaItem, so video index 0 lines up with the camera tile.
     */
    protected List<MediaItem> videos = new ArrayList<>();
    protected List<Photo> photos;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * These lists are static, so picks outlive any one adapter and are readable from other
     * classes. selectedPaths keeps picks in order, and a pick's index plus one is its badge
     * number. selectedPhotos mirrors photo picks only, because video picks go into selectedPaths
     * alone.
     */
    public static List<Photo> selectedPhotos = new LinkedList<>();
    public static List<String> selectedPaths = new LinkedList<>();
    private LayoutInflater gridInflater;
    private boolean showCamera;
    /**
     * Caps the size of selectedPaths; a value below 1 hides the check boxes.
     */
    private int maxCount;
    private String mediaType;
    private MediaPickCallback<String> pickListener;
    /**
     * Set on every video check tap that passes the duration check, whether the tap selects or
     * deselects. It therefore holds the last eligible clip tapped, which may not be a selected
     * one.
     */
    public static String currentVideoPath;
    public static MediaItem currentVideo;

    public MediaGridAdapter(Context context, List<Photo> photos, boolean showCamera, int maxCount, String mediaType) {
        this.context = context;
        this.gridInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
        this.maxCount = maxCount;
        this.mediaType = mediaType;
        this.photos = photos;
        videos.add(0, new MediaItem("", ""));
    }

    /**
     * 照相/拍视频 view点击
     */
    @SensorsDataInstrumented
    private void onCameraClicked(View v) {
        // Under the cap, the listener gets a preview call with position 0 and an empty path, which
        // marks it as the camera entry. At or over the cap, a toast quoting maxCount appears for
        // "pic" or "Video"; any other type shows nothing.
        if (selectedPaths.size() < maxCount) {
            pickListener.onItemPreview(context, 0, "");
        } else {
            if (mediaType.equals("pic")) {
                ToastHelper.showCenterToastWithDuration(context, String.format(context.getString(R.string.select_photo_maximum),
                        String.valueOf(maxCount)), Toast.LENGTH_SHORT);
            } else if (mediaType.equals("Video")) {
                ToastHelper.showCenterToastWithDuration(context, String.format(context.getString(R.string.select_video_maximum),
                        String.valueOf(maxCount)), Toast.LENGTH_SHORT);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only when showCamera is true, gets the camera layout.
        return (showCamera && position == TYPE_CAMERA) ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {

        // The comparisons are exact and case-sensitive, so any other mediaType gives an empty
        // grid.
        if (mediaType.equals("Video")) {
            return videos != null ? videos.size() : 0;
        } else if (mediaType.equals("pic")) {
            return photos != null ? photos.size() : 0;
        }
        return 0;
    }

    /**
     * A pull refresh replaces the list; otherwise the new batch is appended. After a clear the
     * blank item is put back first, so a refresh with 20 clips leaves 21 entries. A null or empty
     * batch still notifies, so a cleared list redraws.
     */
    public void setVideos(List<MediaItem> videos, boolean isPullRefresh) {

        // Without a pull refresh, new videos are appended after the existing placeholder, so the
        // list keeps a single blank item at index 0.
        if (isPullRefresh) {
            this.videos.clear();
        }
        if (this.videos.isEmpty()) {
            this.videos.add(0, new MediaItem("", ""));
        }

        if (videos == null || videos.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final MediaViewHolder holder;
        // Either layout is wrapped in the same holder class, and that class looks up every child
        // id.
        if (viewType == TYPE_PHOTO) {
            holder = new MediaViewHolder(gridInflater.inflate(R.layout.grid_photo_item, parent, false));
        } else {
            holder = new MediaViewHolder(gridInflater.inflate(R.layout.grid_camera_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, int i) {

        // Without a listener nothing is bound, and cells keep whatever the layout or an earlier
        // binding left in them.
        if (pickListener == null) {
            return;
        }

        // The position is captured here, and the click listeners below also use it. A tap
        // therefore acts on the item that sat at this position when the cell was bound.
        final int position = holder.getAdapterPosition();
        // Position 0 is bound as the camera tile whatever showCamera says, and its label and icon
        // follow the media type.
        if (position == 0) {

            if (mediaType.equals("Video")) {
                holder.titleText.setText(context.getString(R.string.photo_video));
                holder.cameraIcon.setImageResource(R.mipmap.photo_govideo);
            } else if (mediaType.equals("pic")) {
                holder.titleText.setText(context.getString(R.string.photo_take));
                holder.cameraIcon.setImageResource(R.mipmap.photo_icon_takephoto);
            }

            holder.container.setOnClickListener(v -> MediaGridAdapter.this.onCameraClicked(v));
        } else {

            // 显示视频时长 （只在视频列表显示）
            if (mediaType.equals("Video")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.shader.setVisibility(View.VISIBLE);
                // The duration is read as milliseconds. A null or non-numeric value shows an empty
                // label instead of throwing.
                try {
                    holder.timeText.setText(TimeFormatUtils.formatDuration(Long.parseLong(videos.get(position).getDuration())));
                } catch (NumberFormatException e) {
                    holder.timeText.setText("");
                }
            } else if (mediaType.equals("pic")) {
                holder.timeText.setVisibility(View.GONE);
                holder.shader.setVisibility(View.GONE);
            }

            // 最大数量至少为1时显示选择框
            if (maxCount >= 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // A selected cell is dimmed with a half-transparent black filter and badged with its
            // place in selectedPaths; for example, the third path picked shows 3. Unselected cells
            // clear both, which recycled holders need.
            if (mediaType.equals("Video")) {
                Glide.with(context).load(Uri.fromFile(new File(videos.get(position).getPath()))).into(holder.thumb);
                if (selectedPaths.contains(videos.get(position).getPath())) {
                    holder.checkBox.setSelected(true);
                    holder.thumb.setColorFilter(0x80000000);
                    holder.firstText.setVisibility(View.VISIBLE);
                    holder.firstText.setText("" + (selectedPaths.indexOf(videos.get(position).getPath()) + 1));
                } else {
                    holder.checkBox.setSelected(false);
                    holder.thumb.setColorFilter(null);
                    holder.firstText.setVisibility(View.INVISIBLE);
                }
            } else if (mediaType.equals("pic")) {
                MyApp.appHelper.loadThumbnail(holder.thumb, photos.get(position).getPath());
                if (selectedPaths.contains(photos.get(position).getPath())) {
                    holder.checkBox.setSelected(true);
                    holder.thumb.setColorFilter(0x80000000);
                    holder.firstText.setVisibility(View.VISIBLE);
                    holder.firstText.setText("" + (selectedPaths.indexOf(photos.get(position).getPath()) + 1));
                } else {
                    holder.checkBox.setSelected(false);
                    holder.thumb.setColorFilter(null);
                    holder.firstText.setVisibility(View.INVISIBLE);
                }
            }

            // 选中按钮点击事件
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    // 选择图片
                    if (mediaType.equals("pic")) {
                        // flag is the state before the tap, and its negation is reported to
                        // onSelectionChanged as the new state.
                        boolean flag = selectedPaths.contains(photos.get(position).getPath());
                        if (flag) { // 代表点击过 and checkBox被选中状态

                            selectedPaths.remove(photos.get(position).getPath());
                            for (Photo p : selectedPhotos) {
                                if (p.getPath().equals(photos.get(position).getPath())) {
                                    selectedPhotos.remove(p);
                                    break;
                                }
                            }
                            // 取消选中，把角标数字去掉，把样式恢复，把thumb的样式恢复
                            holder.checkBox.setSelected(false);
                            holder.thumb.setColorFilter(null);
                            holder.firstText.setVisibility(View.INVISIBLE);

                            // 遍历已选路径，更新对应item中的角标
                            for (int i = 0; i < selectedPaths.size(); i++) {

                                for (int j = 0; j < photos.size(); j++) {
                                    if (selectedPaths.get(i).equals(photos.get(j).getPath())) {

                                        Bundle payload = new Bundle();
                                        // 只通知数字顺序变化了
                                        payload.putString("number", "" + (i + 1));
                                        notifyItemChanged(j, payload);

                                    }
                                }
                            }

                        } else {

                            // The cap is checked only when adding, so deselecting still works at
                            // the limit.
                            if (selectedPaths.size() >= maxCount) {
                                // 达到最大数量，则提示
                                ToastHelper.showCenterToastWithDuration(context, String.format(context.getString(R.string.select_photo_maximum), String.valueOf(maxCount)), Toast.LENGTH_SHORT);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }

                            selectedPaths.add(photos.get(position).getPath());
                            selectedPhotos.add(photos.get(position));

                            holder.firstText.setVisibility(View.VISIBLE);
                            holder.firstText.setText("" + (selectedPaths.indexOf(photos.get(position).getPath()) + 1));

                            holder.checkBox.setSelected(true);
                            holder.thumb.setColorFilter(0x80000000);
                        }
                        pickListener.onSelectionChanged(photos.get(position).getPath(), !flag);

                    } else if (mediaType.equals("Video")) {

                        // 没有时长的视频不支持选择
                        if (TextUtils.isEmpty(videos.get(position).getDuration())) {
                            ToastHelper.showCenterToastWithDuration(context, "此视频有问题,无法选择", Toast.LENGTH_SHORT);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // 15 * 1000 + 1000 = 16000 ms, so clips up to 15.999 seconds pass while
                        // the message says 15 s. A non-numeric duration cannot be selected.
                        long duration;
                        try {
                            duration = Long.parseLong(videos.get(position).getDuration());
                        } catch (NumberFormatException e) {
                            ToastHelper.showCenterToastWithDuration(context, "此视频有问题,无法选择", Toast.LENGTH_SHORT);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (duration >= 15 * 1000 + 1000) {
                            ToastHelper.showCenterToastWithDuration(context, String.format(context.getString(R.string.more_than_15s), "15"), Toast.LENGTH_SHORT);
                        } else {
                            currentVideoPath = videos.get(position).getPath(); // 当前视频的绝对路径
                            currentVideo = videos.get(position);
                            boolean flag = selectedPaths.contains(videos.get(position).getPath());
                            if (flag) { // 代表点击过 and checkBox被选中状态

                                selectedPaths.remove(videos.get(position).getPath());
                                // 取消选中，把角标数字去掉，把样式恢复，把thumb的样式恢复
                                holder.checkBox.setSelected(false);
                                holder.thumb.setColorFilter(null);
                                holder.firstText.setVisibility(View.INVISIBLE);

                            } else {

                                if (selectedPaths.size() >= maxCount) {
                                    // 达到最大数量，则提示
                                    ToastHelper.showCenterToastWithDuration(context, String.format(context.getString(R.string.select_video_maximum), maxCount + ""), Toast.LENGTH_SHORT);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                // 路径包含空格的视频不支持选择
                                if (videos.get(position).getPath().contains(" ")) {
                                    ToastHelper.showCenterToastWithDuration(context, "此视频名字有问题", Toast.LENGTH_SHORT);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                // Unlike photos, only the path is recorded, with no MediaItem kept
                                // in a selected list.
                                selectedPaths.add(videos.get(position).getPath());
                                holder.firstText.setVisibility(View.VISIBLE);
                                holder.firstText.setText("" + (selectedPaths.indexOf(videos.get(position).getPath()) + 1));

                                holder.checkBox.setSelected(true);
                                holder.thumb.setColorFilter(0x80000000);
                            }
                            pickListener.onSelectionChanged(videos.get(position).getPath(), !flag);
                        }
                    }
                    //自动埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 这是点击视频预览事件
            holder.thumb.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    if (mediaType.equals("Video")) {
                        // The real position and path go to the listener, which tells them apart
                        // from the camera call that uses 0 and an empty path.
                        pickListener.onItemPreview(context, position, videos.get(position).getPath());
                    } else if (mediaType.equals("pic")) {
                        pickListener.onItemPreview(context, position, photos.get(position).getPath());
                    }
                    //自动埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * A partial rebind, used by the renumbering loop. An empty payload list falls back to a full
     * bind. Otherwise only the first Bundle is read, and its "number" key marks the cell selected
     * and sets the badge text without reloading the thumbnail. Any other keys are ignored.
     */
    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position, List<Object> payloads) {

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            for (String key : payload.keySet()) {
                switch (key) {
                    case "number":
                        if (holder.checkBox != null) {
                            holder.checkBox.setSelected(true);
                            holder.thumb.setColorFilter(0x80000000);
                            holder.firstText.setVisibility(View.VISIBLE);
                            holder.firstText.setText((CharSequence) payload.get(key));
                        }
                        break;
                }
            }
        }
    }

    /**
     * The new cap applies on the next bind or tap; the grid is not refreshed here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPickListener(MediaPickCallback<String> listener) {
        this.pickListener = listener;
    }

    /**
     * This changes which list getItemCount and binding read, but it does not notify the adapter,
     * so the grid redraws only when the caller refreshes it.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb, checkBox, cameraIcon, shader;
        TextView firstText; //选择角标
        TextView titleText, timeText;
        SquareRelativeLayout container;

        /**
         * Views are looked up for both layouts, so ids absent from the inflated layout leave their
         * fields null. The payload bind checks checkBox for null before using it.
         */
        public MediaViewHolder(View itemView) {
            super(itemView);
            firstText = (TextView) itemView.findViewById(io.rong.imlib.R.id.text);
            timeText = (TextView) itemView.findViewById(R.id.video_time);
            titleText = (TextView) itemView.findViewById(R.id.textFirst);
            thumb = (ImageView) itemView.findViewById(R.id.ic_image_pick);
            shader = itemView.findViewById(R.id.shader_text);
            checkBox = (ImageView) itemView.findViewById(R.id.ic_check_box);
            cameraIcon = (ImageView) itemView.findViewById(R.id.ic_camera_pick);
            container = (SquareRelativeLayout) itemView.findViewById(R.id.camera_id);
        }
    }

}
