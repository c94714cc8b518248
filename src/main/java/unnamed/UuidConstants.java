/*
 * Holds three fixed UUIDs, each built from constant most- and least-significant 64-bit halves.
 */
package unnamed;

import java.util.UUID;

/**
 * A class containing constant UUIDs.
 */
public final class UuidConstants {

  public static final UUID primaryId = new UUID(-2129748144642739255L, 8654423357094679310L);
  public static final UUID secondaryId = new UUID(-1301668207276963122L, -6645017420763422227L);
  public static final UUID tertiaryId = new UUID(-7348484286925749626L, -6083546864340672619L);
}
