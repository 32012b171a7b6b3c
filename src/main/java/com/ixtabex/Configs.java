package com.ixtabex;

import java.util.List;

/**
 * The current environment of the app's configuration ({@link ConfigsProvider}), read under the names
 * the app uses for its parts: the gateways, the feature toggles, the hosts and the Auth0 client.
 */
public class Configs extends Value {

    public Configs(Value value) {
        super(value.getGatewayList(), value.getFeatureToggles(), value.getSettings(), value.getAuth0(),
                value.getRevolutMerchantIdsList());
    }

    public static Configs getInstance() {
        return ConfigsProvider.getConfigs();
    }

    public List<ApiGateway> getGateways() {
        return getGatewayList();
    }

    public List<ApiGateway> getApiGateways() {
        return getGatewayList();
    }

    public FeatureToggles getFeatureTogglesConfig() {
        return getFeatureToggles();
    }

    public FeatureToggles getFeatureFlags() {
        return getFeatureToggles();
    }

    public FeatureToggles getFeatureConfig() {
        return getFeatureToggles();
    }

    public FeatureToggles getFeatureConfigs() {
        return getFeatureToggles();
    }

    public FeatureToggles getFeatures() {
        return getFeatureToggles();
    }

    public FeatureToggles getFeatureSettings() {
        return getFeatureToggles();
    }

    public FeatureToggles getConfig() {
        return getFeatureToggles();
    }

    public FeatureToggles getAppConfig() {
        return getFeatureToggles();
    }

    public FeatureToggles getAppSettings() {
        return getFeatureToggles();
    }

    public FeatureToggles getDevConfig() {
        return getFeatureToggles();
    }

    public Settings getHostConfig() {
        return getSettings();
    }

    public Settings getEndpoints() {
        return getSettings();
    }

    public Settings getEnvironmentConfig() {
        return getSettings();
    }

    public Settings getServiceConfig() {
        return getSettings();
    }

    public Settings getPaymentConfig() {
        return getSettings();
    }

    public Auth0 getAuth() {
        return getAuth0();
    }

    public Auth0 getAuth0Config() {
        return getAuth0();
    }
}
