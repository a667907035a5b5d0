package model;

/**
 * One cell of the picker grid: the item's path (empty for the camera cell) and its number in the
 * grid (the camera cell is 0). The mixed picker also keeps the item's width and height.
 */
public class Photo {

    private String path;
    private int number;
    private String width;
    private String height;

    public Photo(String path) {
        this.path = path;
    }

    public Photo(String path, int number) {
        this.path = path;
        this.number = number;
    }

    public Photo(String path, int number, String width, String height) {
        this.path = path;
        this.number = number;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getNumber() {
        return number;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
