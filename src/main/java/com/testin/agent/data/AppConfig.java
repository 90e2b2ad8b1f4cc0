/*
 * Declares an empty public class with no fields or methods.
 */
package com.testin.agent.data;

public class AppConfig
{
}
