package ohos.ohos.ohos.ohos.ohos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * LinkExtra read where the platform check is off; reads the same bytes as LinkExtra.
 */
public class FallbackExtra extends LinkExtra {

    public FallbackExtra(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<FallbackExtra> CREATOR = new Parcelable.Creator<FallbackExtra>() {

        @Override
        public FallbackExtra createFromParcel(Parcel source) {
            return new FallbackExtra(source);
        }

        @Override
        public FallbackExtra[] newArray(int size) {
            return size >= 0 ? new FallbackExtra[size] : null;
        }

    };

}
