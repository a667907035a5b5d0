package listener;

/**
 * Told where the cropped picture that replaces the previewed one was saved
 * (FileUtils.saveBitmapWithCallback); the path is null when saving failed.
 */
public interface ImageCropListener {
    void onPictureReplaced(String newPath);
}
