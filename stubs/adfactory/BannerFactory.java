// Stand-in for the ads SDK's callback that starts a banner's signal request, which no registry here serves.
package adfactory;

import adview.BannerHandle;

public interface BannerFactory {
    BannerHandle createBannerAd();
}
