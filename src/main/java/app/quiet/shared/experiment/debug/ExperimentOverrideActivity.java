/*
 * Hosts a Compose screen for experiment overrides on top of BaseActivity, with a lazily created
 * component holder. onCreate enables edge-to-edge drawing, then runs super.onCreate and notifies
 * the holder, and only then sets ExperimentScreen as content. onDestroy clears the target of the
 * holder's task handle once the superclass has finished.
 */
package app.quiet.shared.experiment.debug;

import theme.ScrimStyle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activity.BarStyle;
import activity.BaseActivity;
import activity.EdgeToEdgeHelper;

import com.google.firebase.storage.StorageTaskHandle;

import components.ComponentHolder;

import viewmodels.ViewModelFactoryHelper;

import activitycomponents.ActivityComponentHolder;

import config.ConfigStore;

import overrides.ExperimentScreen;
import overrides.OnContextAvailable;
import overrides.OverrideController;

import compose.ActivityContent;

import composition.ComposableBlock;

public final class ExperimentOverrideActivity extends BaseActivity implements ComponentHolder {
    public static final int STABILITY = 0;
    /**
     * Volatile so that a thread passing the unlocked null check in getComponentManager sees a
     * fully constructed holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public ConfigStore configStore;
    public OverrideController overrideController;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ExperimentOverrideActivity() {
        addOnContextAvailableListener(new OnContextAvailable(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Creates the component manager once, guarded by a lock.
    public final ActivityComponentHolder getComponentManager() {
        // The outer check skips locking once the holder exists; the inner check stops two threads
        // that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponents(Bundle bundle) {
        // super.onCreate runs before onActivityCreated, so the holder is told of creation only
        // after the base activity has set itself up.
        super.onCreate(bundle);
        getComponentManager().onActivityCreated();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The same bar style is passed for both bar arguments, and this happens before
        // super.onCreate runs inside createComponents.
        EdgeToEdgeHelper.enable(this, new BarStyle(0, 0, 2, new ScrimStyle(6)), new BarStyle(0, 0, 2, new ScrimStyle(6)));
        createComponents(bundle);
        ExperimentScreen content = new ExperimentScreen(this, 0);
        ActivityContent.setContent(this, new ComposableBlock(-732150796, content, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StorageTaskHandle taskHandle = getComponentManager().taskHandle;
        if (taskHandle != null) {
            taskHandle.target = null;
        }
    }
}
