// Stand-in for the AppMetrica SDK (not served on Maven Central): no analytics server here.
package com.yandex.metrica;

public class YandexMetricaConfig {
    final boolean firstActivationAsUpdate;

    private YandexMetricaConfig(boolean firstActivationAsUpdate) {
        this.firstActivationAsUpdate = firstActivationAsUpdate;
    }

    /**
     * The API key is ignored here; AppMetrica uses it to identify the app.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        private boolean firstActivationAsUpdate;

        public Builder handleFirstActivationAsUpdate(boolean value) {
            firstActivationAsUpdate = value;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(firstActivationAsUpdate);
        }
    }
}
