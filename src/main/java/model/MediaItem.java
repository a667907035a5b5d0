package model;

/**
 * One picture or video found on the device for the picker: its path, when it was added and
 * modified, its size, its type ("pic" or "Video") and, for a video, its duration in ms. All values
 * are kept as the strings MediaStore returns. The grid's camera cell is a MediaItem with an empty
 * path. Items sort newest first by the time they were added.
 */
public class MediaItem implements Comparable<MediaItem> {

    private String path;
    private String dateAdded;
    private String dateModified;
    private String width;
    private String height;
    private String type;
    private String duration;

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(String path, String dateAdded) {
        this.path = path;
        this.dateAdded = dateAdded;
    }

    public MediaItem(String path, String width, String height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public MediaItem(String path, String dateAdded, String width, String height) {
        this.path = path;
        this.dateAdded = dateAdded;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The kind of the item as the picker stores it ("pic" or "Video").
     */
    public String getMimeType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int compareTo(MediaItem other) {
        return Long.compare(toLong(other.dateAdded), toLong(dateAdded));
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
