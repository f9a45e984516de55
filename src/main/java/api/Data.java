/*
 * Parcelable that carries one report string across a binder. writeToParcel writes only that
 * string, and CREATOR builds a new Data by reading it back, so both sides must keep the same
 * single-field order.
 */
package api;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {
    public final String report;

    public Data(String report) {
        this.report = report;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(report);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel parcel) {
            return new Data(parcel.readString());
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
