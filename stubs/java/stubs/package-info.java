/** Stand-ins for outside SDKs and hosts that are not served here; the README names each. */
package stubs;
