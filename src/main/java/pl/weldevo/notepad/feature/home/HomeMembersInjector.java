package pl.weldevo.notepad.feature.home;

import dagger.MembersInjector;

import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.realm.ItemListManager;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;
import pl.weldevo.notepad.util.AssetItemProvider;

/**
 * Static setters that HomeScreenFactory calls after constructing HomeViewModel. Each forwards one
 * dependency to the matching setter and keeps no state of its own.
 */
public final class HomeMembersInjector implements MembersInjector<HomeViewModel> {
  public static void injectChecklistItemDao(HomeViewModel instance,
                                            GenericRealmRepository<ChecklistItem> checklistItemDao) {
    instance.setChecklistItemRepository(checklistItemDao);
  }

  public static void injectFolderDao(HomeViewModel instance, ItemRepository folderDao) {
    instance.setItemDAO(folderDao);
  }

  public static void injectNoteService(HomeViewModel instance, ItemListManager noteService) {
    instance.setNotesProvider(noteService);
  }

  public static void injectThemeSettings(HomeViewModel instance, AssetItemProvider themeSettings) {
    instance.setAssetItemProvider(themeSettings);
  }

  public static void injectEditor(HomeViewModel instance, ChecklistRepository editor) {
    instance.setChecklistRepository(editor);
  }

  public static void injectPhotoDao(HomeViewModel instance,GenericRealmRepository<Photo> photoDao) {
    instance.setPhotoRepository(photoDao);
  }

  /** This injector holds no providers; the graph injects through the static setters above. */
  @Override
  public void injectMembers(HomeViewModel instance) {
    throw new UnsupportedOperationException("inject through the static setters");
  }
}
