/*
 * Integer identifiers for the two XML resources: the file-paths configuration and the network
 * security configuration.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$xml {
  public static final int file_paths = 2131951616;

  public static final int network_security_config = 2131951619;

  private R$xml() {}
}
