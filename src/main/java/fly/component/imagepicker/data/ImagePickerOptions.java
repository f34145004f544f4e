package fly.component.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the picker behaves: single or multiple pick, the most pictures, whether the grid starts with
 * a camera cell, the crop frame and the extension of saved pictures.
 */
public class ImagePickerOptions implements Parcelable {
    private ImagePickType type = ImagePickType.SINGLE;
    private int maxNum = 1;
    private boolean needCamera;
    private ImagePickerCropParams cropParams = new ImagePickerCropParams();
    private String extension = ".jpg";

    public ImagePickerOptions() {
    }

    protected ImagePickerOptions(Parcel in) {
        type = ImagePickType.values()[in.readInt()];
        maxNum = in.readInt();
        needCamera = in.readByte() != 0;
        cropParams = in.readParcelable(ImagePickerCropParams.class.getClassLoader());
        extension = in.readString();
    }

    public ImagePickType getType() {
        return type;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public ImagePickerCropParams getCropParams() {
        return cropParams;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeInt(maxNum);
        dest.writeByte((byte) (needCamera ? 1 : 0));
        dest.writeParcelable(cropParams, flags);
        dest.writeString(extension);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerOptions> CREATOR = new Creator<ImagePickerOptions>() {
        @Override
        public ImagePickerOptions createFromParcel(Parcel in) {
            return new ImagePickerOptions(in);
        }

        @Override
        public ImagePickerOptions[] newArray(int size) {
            return new ImagePickerOptions[size];
        }
    };
}
