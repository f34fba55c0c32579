// Stand-in for the multi-OS ability-shell Application base class.
package ohos.abilityshell;

import android.app.Application;

public class HarmonyApplication extends Application {
}
