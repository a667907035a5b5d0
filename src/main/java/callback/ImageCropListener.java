package callback;

/**
 * Told where a cropped picture was saved (FileUtils.saveBitmapWithCallback); the path is null when
 * saving failed.
 */
public interface ImageCropListener {
    void onImageCropped(String path);
}
