/*
 * A thread that, when run, copies the shared variables' enabled flag into monitorOn once, then
 * ends.
 */
package com.testin.agent.base;

public class WorkerThread extends Thread
{
  private final TestinGVariables variables;

  public WorkerThread(TestinGVariables variables)
  {
    this.variables = variables;
  }

  @Override
  public void run()
  {
    // Turns monitoring on for an enabled agent.
    variables.monitorOn = variables.enabled;
  }
}
