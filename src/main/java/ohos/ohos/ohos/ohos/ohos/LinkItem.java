/*
 * Carries a link's title, url, type and optional extra across a Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: an int flag then the extra, a second int flag that
 * the writer always sets to 1, title, url, and the type as an int. CREATOR rebuilds items through
 * that constructor.
 */
package ohos.ohos.ohos.ohos.ohos;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkItem implements Parcelable {

    /**
     * Ordinals go into the parcel, so reordering these constants changes how parcelled data is
     * read back.
     */
    public enum ItemType {
        UNKNOWN,
        PAGE,
        SERVICE,
        DATA,
        WEB;
    }

    public LinkExtra extra;
    public String title = "";
    public String url = "";
    public ItemType type = ItemType.UNKNOWN;


    public LinkItem() {

    }

    public LinkItem(Parcel source) {

        // The extra is decoded by LinkExtra or FallbackExtra depending on
        // PlatformCheck.useLinkExtra(), and it must consume exactly what the writer's extra wrote
        // for the later fields to line up.
        if (!(source.readInt()==0)) {
            extra = (PlatformCheck.useLinkExtra() ? LinkExtra.CREATOR : FallbackExtra.CREATOR).createFromParcel(source);
        } else {
            extra = null;
        }

        // A 0 flag leaves title and url empty and type UNKNOWN.
        if (!(source.readInt()==0)) {
            this.title = source.readString();
            this.url = source.readString();

            int type = source.readInt();
            // Both -1, which is written for UNKNOWN, and any out-of-range value read back as
            // UNKNOWN.
            if(type <= -1 || type >= ItemType.values().length) {
                this.type = ItemType.UNKNOWN;
            } else {
                this.type = ItemType.values()[type];
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        if (extra != null) {
            dest.writeInt(1);
            extra.writeToParcel(dest, flag);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(1);
        dest.writeString(this.title);
        dest.writeString(this.url);

        if(this.type == ItemType.UNKNOWN) {
            dest.writeInt(-1);
        } else {
            // The loop writes the same value as type.ordinal().
            int length = ItemType.values().length;
            for(int i = 0 ; i < length ; i++) {
                if(this.type == ItemType.values()[i]) {
                    dest.writeInt(ItemType.values()[i].ordinal());
                    break;
                }
            }
        }

    }

    public static final Parcelable.Creator<LinkItem> CREATOR = new Parcelable.Creator<LinkItem>() {

        @Override
        public LinkItem createFromParcel(Parcel source) {
            return new LinkItem(source);
        }

        @Override
        public LinkItem[] newArray(int size) {
            // A negative size yields null instead of an array.
            return size >= 0 ? new LinkItem[size] : null;
        }

    };

}
