/*
 * Builds a User from a registration response, where the field names differ between the two models.
 * userId comes from ABUserID and deviceId comes from externalUserId.
 */
package app.di.core.bun.repository

import com.norvinia.data.network.models.RegisterResponse

import javax.inject.Inject

import app.model.User
import app.util.Mapper

class RegisterResponseMapper @Inject constructor() : Mapper<RegisterResponse, User> {
    override fun transform(from: RegisterResponse): User {
        return User(
            userId = from.ABUserID,
            deviceId = from.externalUserId
        )
    }
}
