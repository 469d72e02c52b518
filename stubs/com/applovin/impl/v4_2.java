// Stand-in for an AppLovin SDK internal value (v4), which no registry here serves.
package com.applovin.impl;

public class v4_2 {
}
