package model;

/**
 * One album (media folder) of the picker: its name, how many items it holds, the path of its
 * cover item and, when it comes from the media store, its bucket id.
 */
public class Album {

    private String name;
    private int count;
    private String coverPath;
    private long id;

    public Album(String name, int count, String coverPath) {
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
    }

    public Album(String name, int count, String coverPath, long id) {
        this(name, count, coverPath);
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getId() {
        return id;
    }

    /**
     * Counts one more item found for this album while scanning.
     */
    public void increaseCount() {
        count++;
    }
}
