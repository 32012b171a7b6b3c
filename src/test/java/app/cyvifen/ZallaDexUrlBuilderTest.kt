package app.cyvifen

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.zalladex.ZallaDexEntry
import com.brivabex.zalladex.api.Environment
import com.ixtabex.ConfigsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.promo.CustomerInfo
import ui.promo.DateOfBirth

/**
 * The confirmation page is opened on the host (res/raw/configs.json) of the environment the checkout
 * was started for, with the order, session and customer details the page needs.
 */
@RunWith(RobolectricTestRunner::class)
class ZallaDexUrlBuilderTest {

    @Test
    fun confirmationUrlFollowsTheEnvironmentAndCarriesTheCustomer() {
        ConfigsProvider.initConfigs(ApplicationProvider.getApplicationContext())
        val hosts = ConfigsProvider.getConfigs().settings
        val returnUri = Uri.parse("ixtabex://revolut")
        val customer = CustomerInfo("Ann Lee", "ann@example.com", "+353851234567", DateOfBirth(2, 3, 1990), null)
        ZallaDexEntry.initialize(Environment.SANDBOX, returnUri, "pk_1", true, customer)

        val sandbox = ZallaDexUrlBuilder.buildUri("order1", "session1", "pk_1", false, "de")!!
        assertTrue(sandbox.toString().startsWith(hosts.zallaDexSandboxPageHost + "page-revolut-pay.html?"))
        assertEquals("order1", sandbox.getQueryParameter("orderToken"))
        assertEquals("session1", sandbox.getQueryParameter("sessionToken"))
        assertEquals("ixtabex://revolut", sandbox.getQueryParameter("returnUrl"))
        assertEquals("de", sandbox.getQueryParameter("locale"))
        assertEquals("Ann Lee", sandbox.getQueryParameter("customer.name"))
        assertEquals("ann@example.com", sandbox.getQueryParameter("customer.email"))
        assertEquals("+353851234567", sandbox.getQueryParameter("customer.phone"))
        assertEquals("1990", sandbox.getQueryParameter("customer.dob.year"))

        ZallaDexEntry.initialize(Environment.MAIN, returnUri, "pk_1", true, null)
        val main = ZallaDexUrlBuilder.buildUri("order1", "session1", "pk_1", false)!!
        assertTrue(main.toString().startsWith(hosts.zallaDexPageHost + "page-revolut-pay.html?"))
    }
}
