/*
 * Uploads a registration id to user/v2/registration-id. The JetBrains annotations allow a null id
 * while marking the builder and the path as never null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegistrationIdApi implements IRequestApi {

    @Nullable
    private String registrationId;


    @NotNull
    public final RegistrationIdApi setRegistrationId(@Nullable String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    @NotNull
    @Override
    public String getApi() {
        return "user/v2/registration-id";
    }
}
