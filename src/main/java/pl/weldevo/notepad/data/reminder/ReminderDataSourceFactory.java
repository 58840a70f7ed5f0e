/*
 * Supplies NetworkPinReminderRepository instances for dependency injection. On each call, get
 * takes a RequestExecutor and an EmailReminderService from their providers and passes them, in
 * that order, to newInstance, which calls the repository's two-argument constructor. create and
 * the constructor only store the providers, so nothing is built until get runs.
 */
package pl.weldevo.notepad.data.reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.network.RequestExecutor;
import pl.weldevo.notepad.feature.email_reminder.EmailReminderService;

public final class ReminderDataSourceFactory implements Factory<NetworkPinReminderRepository> {
  private final Provider<RequestExecutor> dataSourceProvider;

  private final Provider<EmailReminderService> reminderProvider;

  public ReminderDataSourceFactory(
      Provider<RequestExecutor> dataSourceProvider,
      Provider<EmailReminderService> reminderProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.reminderProvider = reminderProvider;
  }

  public static NetworkPinReminderRepository newInstance(
      RequestExecutor dataSource, EmailReminderService reminder) {
    return new NetworkPinReminderRepository(dataSource, reminder);
  }

  public static ReminderDataSourceFactory create(
      Provider<RequestExecutor> dataSourceProvider,
      Provider<EmailReminderService> reminderProvider) {
    return new ReminderDataSourceFactory(dataSourceProvider, reminderProvider);
  }

  @Override
  public NetworkPinReminderRepository get() {
    // Both providers are read on every call, so each repository gets whatever instances their
    // scopes yield.
    return newInstance(dataSourceProvider.get(), reminderProvider.get());
  }
}
