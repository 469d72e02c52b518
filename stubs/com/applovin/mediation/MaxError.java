// Stand-in for AppLovin MAX's error type (com.applovin.mediation.MaxError), which no registry here serves.
package com.applovin.mediation;

public interface MaxError {
}
