// Stand-in for the ad SDK's ad request: the ad service can't be had here.
package ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
