#!/usr/bin/env bash
# Makes the self-signed certificate for localhost that the stand-in servers (stubs/server) speak
# HTTPS with: TARGET/standins/server.p12 holds the key, TARGET/standins/trust.p12 the certificate
# that the test JVM trusts (javax.net.ssl.trustStore). Both use the password changeit. Skips the
# work when both files are present.
set -euo pipefail
dir=$1/standins
[ -f "$dir/server.p12" ] && [ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.crt"
keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
  -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit
keytool -exportcert -rfc -alias localhost -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias localhost -file "$dir/server.crt" -storetype PKCS12 \
  -keystore "$dir/trust.p12" -storepass changeit
