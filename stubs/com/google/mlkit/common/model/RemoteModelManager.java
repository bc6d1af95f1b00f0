// Stand-in for ML Kit's RemoteModelManager (library not served here): nothing is fetched; a
// download succeeds at once and the model counts as downloaded from then on, for this process.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<CustomRemoteModel> downloadedModels =
            Collections.synchronizedSet(new HashSet<>());

    private RemoteModelManager() {
    }

    @NonNull
    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Void> download(@NonNull CustomRemoteModel model, @NonNull DownloadConditions conditions) {
        downloadedModels.add(model);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Boolean> isModelDownloaded(@NonNull CustomRemoteModel model) {
        return Tasks.forResult(downloadedModels.contains(model));
    }
}
