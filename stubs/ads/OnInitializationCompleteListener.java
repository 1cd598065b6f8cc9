// Stand-in for the ad SDK's initialisation listener: the ad service can't be had here.
package ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
