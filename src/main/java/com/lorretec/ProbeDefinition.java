package com.lorretec;

public abstract class ProbeDefinition
{
  public String label;

  public short[] shorts;
  public byte[] bytes;

  public float weight;

  /**
   * winOnly is accepted but not stored; only the tables, weight and label are kept.
   */
  public ProbeDefinition(short[] shorts, byte[] bytes,
      float weight, boolean winOnly, String label)
  {
    this.shorts = shorts;
    this.bytes = bytes;
    this.weight = weight;

    this.label = label;
  }
}
