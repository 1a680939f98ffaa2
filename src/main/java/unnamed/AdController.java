package unnamed;

public interface AdController {

    void loadAd();

    boolean isReady();

    void showAd(AdData adData);
}
