// Stand-in for androidx.lifecycle.ViewModelProvider: reuses the store's model for a class or creates it.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
        ViewModel model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory instanceof KeyedFactory
                    ? ((KeyedFactory) factory).create(key, modelClass) : factory.create(modelClass);
            ViewModel previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        return modelClass.cast(model);
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public abstract static class KeyedFactory implements Factory {
        public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            throw new UnsupportedOperationException("create(String, Class) must be called on implementations of KeyedFactory");
        }
    }

    /** Creates models through their (Application) constructor, or the no-argument one. */
    public static class AndroidViewModelFactory implements Factory {
        private static AndroidViewModelFactory instance;
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public static synchronized AndroidViewModelFactory getInstance(Application application) {
            // Replaces the shared factory when a different application is passed, while the
            // library keeps the first one it made.
            if (instance == null || instance.application != application) {
                instance = new AndroidViewModelFactory(application);
            }
            return instance;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                try {
                    // Tries the (Application) constructor on any class, whereas the library uses
                    // it only for AndroidViewModel subclasses and otherwise the no-argument
                    // constructor.
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException e) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
