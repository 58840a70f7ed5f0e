package pl.weldevo.notepad.dialog.pin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.dialog.pin.LockItemViewModel.PinChangeResult;
import pl.weldevo.notepad.dialog.pin.LockItemViewModel.PinEmailResult;
import pl.weldevo.notepad.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LockItemViewModelTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final LockItemViewModel viewModel = new LockItemViewModel(application, new AppPreferences(application));

    @Test
    public void changingThePinChecksTheOldPinThenTheLengthThenTheConfirmation() {
        viewModel.savePin("1234");
        assertEquals(PinChangeResult.WrongPin, viewModel.changePin("4321", "5678", "5678"));
        assertEquals(PinChangeResult.PinTooShort, viewModel.changePin("1234", "567", "567"));
        assertEquals(PinChangeResult.PinNotMatch, viewModel.changePin("1234", "5678", "5679"));
        assertEquals(PinChangeResult.Ok, viewModel.changePin("1234", "5678", "5678"));
    }

    @Test
    public void aNewPinNeedsFourCharactersItsConfirmationAndAnEmailAddress() {
        assertEquals(PinEmailResult.PinTooShort, viewModel.validateNewPin("12345", "12345", "me@mail.example"));
        assertEquals(PinEmailResult.PinNotMatch, viewModel.validateNewPin("1234", "", "me@mail.example"));
        assertEquals(PinEmailResult.WrongEmail, viewModel.validateNewPin("1234", "1234", "me@mail"));
        assertEquals(PinEmailResult.Ok, viewModel.validateNewPin("1234", "1234", "me@mail.example"));
    }
}
