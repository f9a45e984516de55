package playback;

import android.os.ConditionVariable;

import androidx.datastore.preferences.protobuf.o_2;

public class Manager {
    public final ConditionVariable condition = new ConditionVariable();
    public volatile o_2 pendingError;
}
