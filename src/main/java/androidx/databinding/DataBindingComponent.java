package androidx.databinding;

/**
 * Written by the data binding compiler in a Gradle build (absent from databinding-runtime): one
 * getter per class that declares instance binding adapters. Every adapter here is static, so it
 * is empty.
 */
public interface DataBindingComponent {
}
