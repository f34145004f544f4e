package fly.component.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crop frame aspect ratio and output size in pixels (0 keeps the cropped size).
 */
public class ImagePickerCropParams implements Parcelable {
    private int aspectX = 1;
    private int aspectY = 1;
    private int outputWidth;
    private int outputHeight;

    public ImagePickerCropParams() {
    }

    protected ImagePickerCropParams(Parcel in) {
        aspectX = in.readInt();
        aspectY = in.readInt();
        outputWidth = in.readInt();
        outputHeight = in.readInt();
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerCropParams> CREATOR = new Creator<ImagePickerCropParams>() {
        @Override
        public ImagePickerCropParams createFromParcel(Parcel in) {
            return new ImagePickerCropParams(in);
        }

        @Override
        public ImagePickerCropParams[] newArray(int size) {
            return new ImagePickerCropParams[size];
        }
    };
}
