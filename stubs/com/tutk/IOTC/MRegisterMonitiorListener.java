// Stand-in for the TUTK IOTC SDK's MRegisterMonitiorListener (spelled as the SDK spells it), which no
// registry serves: what a Monitor view reports to the app.
package com.tutk.IOTC;

public interface MRegisterMonitiorListener {

    void receiveMonitorInfo(int channel, int type, int message);
}
