/*
 * Checks the XML that FastVoIPUtils builds from FastVoIPConfig for registration, SIP setup and a
 * new call, and its reading of a register response into a RegBean. setUp sets an IMS account with
 * both automatic flags on, so each test changes only what it checks. The first test shows IMS
 * identities derived from the aor and proxy domain; the second shows that without IMS the aor,
 * registrar, user URI and IMPI are sent exactly as set.
 */
package com.huawei.fast.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.fast.voip.bean.RegBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine XML that the account settings build, and the register XML read back. */
@RunWith(RobolectricTestRunner.class)
public class FastVoIPUtilsTest {

    private final FastVoIPConfig config = FastVoIPConfig.getInstance();

    @Before
    public void setUp() {
        config.setImsType(true);
        config.setAor("1001");
        config.setProxyDomain("sip.example");
        config.setAuto_refresh(true);
        config.setAuto_reregister(true);
    }

    @Test
    public void imsIdentitiesAreBuiltFromTheAorAndTheDomain() {
        // Only auto_refresh is turned off, so the XML must show the two flags written
        // independently.
        config.setAuto_refresh(false);
        // Each check passes the built XML as the assertion message, so a failure prints what was
        // produced.
        String register = FastVoIPUtils.buildRegisterParam();
        // In IMS mode the aor gains @ and the proxy domain, and the registrar is sip: followed by
        // the domain.
        assertTrue(register, register.contains("<aor>1001@sip.example</aor>"));
        assertTrue(register, register.contains("<registrar>sip:sip.example</registrar>"));
        assertTrue(register, register.contains("<auto_refresh>false</auto_refresh>"));
        assertTrue(register, register.contains("<auto_reregister>true</auto_reregister>"));
        String sip = FastVoIPUtils.buildInitSipParam();
        assertTrue(sip, sip.contains("<user-uri>sip:1001@sip.example</user-uri>"));
        assertTrue(sip, sip.contains("<impi>1001@sip.example</impi>"));
        // A new call to a bare number is addressed as a sip URI on the proxy domain.
        String call = FastVoIPUtils.buildNewCallParam("1002", FastVoIPConstant.AUDIOTYPE);
        assertTrue(call, call.contains("<to>sip:1002@sip.example</to>"));
    }

    @Test
    public void otherIdentitiesAreSentAsSet() {
        config.setImsType(false);
        config.setAor("alice");
        config.setRegistrar("sip:pbx.example");
        config.setUserUri("sip:alice@pbx.example");
        config.setImpi("alice-private");
        String register = FastVoIPUtils.buildRegisterParam();
        assertTrue(register, register.contains("<aor>alice</aor>"));
        assertTrue(register, register.contains("<registrar>sip:pbx.example</registrar>"));
        String sip = FastVoIPUtils.buildInitSipParam();
        assertTrue(sip, sip.contains("<user-uri>sip:alice@pbx.example</user-uri>"));
        assertTrue(sip, sip.contains("<impi>alice-private</impi>"));
    }

    @Test
    public void registerResponseIsReadIntoARegBean() {
        // Element names map onto RegBean fields, with retry-after read into the retryAfter value.
        RegBean bean = (RegBean) FastVoIPUtils.getDeserializationXml("<register><id>4</id><result>401</result>"
                + "<retry-after>30</retry-after><state>registered</state></register>", RegBean.class);
        assertEquals(4, bean.getId());
        assertEquals(401, bean.getResult());
        assertEquals(30, bean.getRetryAfter());
        assertEquals("registered", bean.getState());
    }
}
