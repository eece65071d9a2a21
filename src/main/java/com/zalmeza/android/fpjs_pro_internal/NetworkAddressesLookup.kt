/*
 * Collects each network interface's name and its IPv4 and IPv6 address strings. invoke asks the
 * platform for the interface enumeration and reports Unavailable when it gets null. Otherwise it
 * runs readInterface on every interface and keeps only the reads that succeed, so one failing
 * interface does not discard the rest. readInterface sorts each address into a list by its type
 * and wraps either the result or any thrown error in an Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

internal class NetworkAddressesLookup(private val owner: NetworkAddresses) : () -> Outcome<List<NetworkAddresses.NetworkInterfaceInfo>, NetworkAddresses.Outcome.Unavailable> {

    override fun invoke(): Outcome<List<NetworkAddresses.NetworkInterfaceInfo>, NetworkAddresses.Outcome.Unavailable> {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return Failure(
            NetworkAddresses.Outcome.Unavailable
        )
        return Success(
            interfaces.toList()
                .filterNotNull()
                .mapNotNull { nonNullNetworkInterface ->
                    readInterface(nonNullNetworkInterface)
                        .getOrDefault(null)
                }
        )
    }

    private fun readInterface(ni: NetworkInterface): Outcome<NetworkAddresses.NetworkInterfaceInfo, Throwable> {
        return try {
            val ipv4Addresses = mutableListOf<String>()
            val ipv6Addresses = mutableListOf<String>()
            ni.inetAddresses
                .toList()
                .forEach { inetAddress ->
                    val hostAddress = inetAddress.hostAddress ?: return@forEach
                    // Strip zone identifier
                    val hostAddressNoZone = hostAddress.split('%')[0]
                    // Addresses that are neither Inet4Address nor Inet6Address are dropped; zone
                    // stripping has already turned something like fe80::1%wlan0 into fe80::1.
                    if (inetAddress is Inet4Address) {
                        ipv4Addresses.add(hostAddressNoZone)
                    } else if (inetAddress is Inet6Address) {
                        ipv6Addresses.add(hostAddressNoZone)
                    }
                }
            Success(
                NetworkAddresses.NetworkInterfaceInfo(
                    name = ni.name,
                    ipv4Addresses = ipv4Addresses,
                    ipv6Addresses = ipv6Addresses
                )
            )
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
