package pl.weldevo.notepad.feature.email_reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EmailCheckViewModelTest {

    @Test
    public void onlyTheStoredAddressMatches() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setUserEmail("me@mail.example");
        EmailCheckViewModel viewModel = new EmailCheckViewModel(preferences);

        viewModel.checkEmailMatch("you@mail.example");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, viewModel.getMatchResult().getValue());

        viewModel.checkEmailMatch("me@mail.example");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, viewModel.getMatchResult().getValue());
    }
}
