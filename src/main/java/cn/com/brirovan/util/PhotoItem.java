/*
 * Holds one photo's path, folder, capture time and two flags, passes between Android components as
 * a Parcelable, and sorts newest first through compareTo.
 */
package cn.com.brirovan.util;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements  Parcelable,Comparable<PhotoItem>{
    private String path;
    private String folder;
    private long dateTakenMillis;
    private boolean checked;
    /**
     * The field named dateTaken is the flag read by isSelected and set by setSelected; the capture
     * time is in dateTakenMillis.
     */
    private boolean dateTaken;



    public PhotoItem(String path, long dateTakenMillis) {
        this.path = path;
        this.dateTakenMillis = dateTakenMillis;
        this.dateTaken = false;
    }

    @Override
    public int compareTo(PhotoItem o) {
        // A null argument counts as less than this item.
        if (o == null) return 1;
        // Each date is reduced to whole seconds before comparing, so items compare as equal only
        // when they fall in the same second.
        long mine = dateTakenMillis / 1000;
        long theirs = o.getDateTaken() / 1000;
        // The order is descending: with 5000 ms here and 3000 ms there, 5 > 3 gives -1, so the
        // newer item sorts first.
        return theirs < mine ? -1 : (theirs == mine ? 0 : 1);
    }

    public long getDateTaken() {
        return dateTakenMillis;
    }

    public String getFolder() {
        return folder;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return dateTaken;
    }
    public boolean isChecked() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.dateTaken = selected;
    }

    public void setDateTaken(long dateTakenMillis) {
        this.dateTakenMillis = dateTakenMillis;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setPath(String path) {
        this.path = path;
    }
    
    public void setChecked(boolean checked) {
    	this.checked = checked;
    }


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only path and time are written, so after a round trip folder is null and both flags are
		// false. The Parcel constructor must read in this same order.
		dest.writeString(path);
		dest.writeLong(dateTakenMillis);
	}
	
	public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
		
		@Override
		public PhotoItem[] newArray(int size) {
			return new PhotoItem[size];
		}
		
		@Override
		public PhotoItem createFromParcel(Parcel source) {
			return new PhotoItem(source);
		}
	};
	
	public PhotoItem(Parcel in) {
		path = in.readString();
		dateTakenMillis = in.readLong();
	}
}
