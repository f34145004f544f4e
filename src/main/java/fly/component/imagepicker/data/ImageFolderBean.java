package fly.component.imagepicker.data;

/**
 * A media folder (bucket) of the scan: its id, name, cover picture and number of items.
 */
public class ImageFolderBean {
    private String folderId;
    private String name;
    private String firstImagePath;
    private int imageCount;

    public ImageFolderBean(String folderId, String name) {
        this.folderId = folderId;
        this.name = name;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void increaseImageCount() {
        imageCount++;
    }
}
