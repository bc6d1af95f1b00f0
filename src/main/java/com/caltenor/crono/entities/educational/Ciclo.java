/*
 * Groups a subject's projects by evaluation period: getCiclos walks the projects in order, keeps
 * one Ciclo per period identification in a map, and adds each project to the Ciclo of its period.
 */
package com.caltenor.crono.entities.educational;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ciclo {

    public String getNombre() {
        return cronoEvaluationPeriod.getName();
    }

    private ArrayList<CronoProject> cronoProjectArrayList = new ArrayList<>();
    private CronoEvaluationPeriod cronoEvaluationPeriod;

    public Ciclo(CronoEvaluationPeriod cronoEvaluationPeriod) {
        this.cronoEvaluationPeriod = cronoEvaluationPeriod;
    }

    public void addCronoProject(CronoProject proj) {
        cronoProjectArrayList.add(proj);
    }

    public CronoEvaluationPeriod getCronoEvaluationPeriod() {
        return cronoEvaluationPeriod;
    }

    public List<CronoProject> getCronoProjectArrayList() {
        return cronoProjectArrayList;
    }


    /**
     * The result keeps the order in which each period first appears; projects with periods A, B, A
     * give [A with two projects, B with one].
     */
    public static ArrayList<Ciclo> getCiclos(CronoSubject subject) {
        ArrayList<CronoProject> projects = subject.getProjects();
        HashMap<Long, Ciclo> ciclos = new HashMap<>();
        ArrayList<Ciclo> arrayList = new ArrayList<>();
        for (int i = 0; i < projects.size(); i++) {
            CronoProject project = projects.get(i);
            // Matching is by identification, so distinct period objects with equal identification
            // share one Ciclo, which keeps the first period object seen.
            Ciclo ciclo = ciclos.get(project.getEvaluationPeriod().identification);
            if (ciclo == null) {
                ciclo = new Ciclo(project.getEvaluationPeriod());
                ciclos.put(project.getEvaluationPeriod().identification, ciclo);
                arrayList.add(ciclo);
            }
            ciclo.addCronoProject(project);
        }
        return arrayList;

    }

}
