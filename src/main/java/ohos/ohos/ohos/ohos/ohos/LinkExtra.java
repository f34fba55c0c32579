package ohos.ohos.ohos.ohos.ohos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra data of a LinkItem. No reader uses any field, so the parcelled payload is empty.
 */
public class LinkExtra implements Parcelable {

    public LinkExtra(Parcel source) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Nothing to write; both creators read the same empty layout.
    }

    public static final Parcelable.Creator<LinkExtra> CREATOR = new Parcelable.Creator<LinkExtra>() {

        @Override
        public LinkExtra createFromParcel(Parcel source) {
            return new LinkExtra(source);
        }

        @Override
        public LinkExtra[] newArray(int size) {
            return size >= 0 ? new LinkExtra[size] : null;
        }

    };

}
