function start() { document.getElementById('pregunta').textContent = '¿Qué parte de la pizza queda si comes la mitad?'; }
function answer(ok) { document.getElementById('pregunta').textContent = ok ? '¡Correcto!' : 'Inténtalo de nuevo'; }
