/*
 * Dagger factory that wraps a ReminderDataSource in an EmailRepository. get() pulls the data
 * source from its provider on every call, while newInstance() takes one directly.
 */
package pl.weldevo.notepad.feature.email_reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.reminder.ReminderDataSource;

public final class ReminderRepositoryFactory implements Factory<EmailRepository> {
  private final Provider<ReminderDataSource> repositoryProvider;

  public ReminderRepositoryFactory(Provider<ReminderDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailRepository get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReminderRepositoryFactory create(
      Provider<ReminderDataSource> repositoryProvider) {
    return new ReminderRepositoryFactory(repositoryProvider);
  }

  public static EmailRepository newInstance(ReminderDataSource repository) {
    return new EmailRepository(repository);
  }
}
