// Stand-in for AppLovin's SDK configuration, which no registry here serves.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
